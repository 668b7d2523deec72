/*
 * Pairs a key list with an optional raw label; LocalizedTextStrategy translates the label and
 * passes the keys through.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;

import java.util.List;

public final class LabeledTranslatableData implements IAdTranslatableData {
    public final List<String> keys;
    public final RawLabel label;

    public LabeledTranslatableData(List<String> list, RawLabel rawLabel) {
        this.keys = list;
        this.label = rawLabel;
    }
}
