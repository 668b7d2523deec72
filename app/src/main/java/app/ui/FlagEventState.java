package app.ui;

// Flag-based sheet state with a single boolean
public final class FlagEventState extends DefaultSheetState {
    /**
     * Fixed at construction; a different value needs a new instance.
     */
    public final boolean visible;

    public FlagEventState(boolean visible) {
        this.visible = visible;
    }
}
