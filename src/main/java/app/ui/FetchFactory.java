/*
 * Factory contract that builds a StickerPanelRepository from a WhitelistManager.
 */
package app.ui;

import app.sticker.StickerPanelRepository;
import app.whitelist.WhitelistManager;

public interface FetchFactory {
    StickerPanelRepository createFetcher(WhitelistManager whitelistManager);
}
