package app.ui;

public final class ItemPositionUtil {
    // Maps item index to its ItemPosition based on total item count
    public static final ItemPosition2 positionOf(int index, int size) {
        if (index == 0) {
            return size == 1 ? ItemPosition2.ONLY : ItemPosition2.FIRST;
        }
        if (index != (size - 1)) {
            return ItemPosition2.MIDDLE;
        }
        return ItemPosition2.LAST;
    }

    // Applies the top and bottom edge flags of the position to the CellView
    public static final void bindPosition(CellView cellView, ItemPosition2 pos) {
        // The flags are top and bottom rounding. A null position throws NullPointerException
        // before any case runs.
        switch (pos) {
            case ONLY:
                cellView.setRounded(true, true);
                return;
            case FIRST:
                cellView.setRounded(true, false);
                return;
            case LAST:
                cellView.setRounded(false, true);
                return;
            case MIDDLE:
                cellView.setRounded(false, false);
                return;
            default:
                throw new NoWhenBranchException();
        }
    }
}
