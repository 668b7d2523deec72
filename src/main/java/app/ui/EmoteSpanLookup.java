/*
 * Grid span sizes for the emote panel: view types 1 to 3 take callback.oneLineCount spans, and
 * every other type takes one.
 */
package app.ui;

public final class EmoteSpanLookup extends SpanSizeLookup3 {
    public final EmoteAdapter3 adapter;
    public final EmotePanelView callback;

    public EmoteSpanLookup(EmoteAdapter3 adapter, EmotePanelView callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final int getSpanSize(int position) {
        // oneLineCount is read on every call, so a change on the panel applies to later calls
        // without recreating this lookup.
        int type = adapter.getItemViewType(position);
        switch (type) {
            case 1:
            case 2:
            case 3:
                return callback.oneLineCount;
        }
        return 1;
    }

}
