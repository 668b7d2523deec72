/*
 * Keva store in which LongVideoPopupManager keeps one long value per hashed user id.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class PopupDisplayedRepo {
    public final Keva repo = KevaImpl.getRepo("long_video_popup_already_displayed", 1);
}
