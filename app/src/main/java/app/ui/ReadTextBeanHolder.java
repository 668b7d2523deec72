/*
 * Holds a mutable list of read-text effect beans that callers fill and clear in place.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.ArrayList;

public final class ReadTextBeanHolder {
    public final ArrayList<ReadTextEffectBean> items = new ArrayList<>();
}
