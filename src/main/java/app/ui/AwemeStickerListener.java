/*
 * Reacts to a change of the current Aweme by turning its sticker ID string into a list and storing
 * it, along with the configured source, through the FragmentDataBridge for the detail page's
 * fragment. A missing Aweme, a missing sticker string or an empty result all clear the stickers by
 * passing null.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.text.a0;

public final class AwemeStickerListener implements AwemeChangeListener2 {

    public final FragmentDataBridge resolver;
    public final DetailPageComponent component;
    public final String source;

    public AwemeStickerListener(FragmentDataBridge resolver, DetailPageComponent component, String source) {
        this.resolver = resolver;
        this.component = component;
        this.source = source;
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        String stickerIDs;
        List<String> stickerList= null;
        // The assignment inside the condition reads the sticker string once; a null Aweme or a
        // null string leaves stickerList null.
        if (aweme != null && (stickerIDs = aweme.getStickerIDs()) != null) {
            List<String> split = a0.LJJL(stickerIDs, new char[]{','}, false, 0, 6);
            // An empty list is turned into null, so in every no-sticker case the bridge receives
            // null rather than an empty list.
            if (split == null || split.isEmpty())  {
                split = null;
            }
            stickerList = split;
        }
        Fragment fragment = component.getFragment();
        component.getFragment().getArguments();
        resolver.setStickers(fragment, source, stickerList);
    }
}
