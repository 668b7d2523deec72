/*
 * Immutable value holding one touch sample for a sticker: coordinates plus flags for release,
 * rotation and the time-edit view. Instances compare and hash by all five fields, so two events
 * with equal fields count as equal.
 */
package app.ui;

public final class StickerStateEvent {
    public final int x;
    public final int y;
    public final boolean isUp;
    public final boolean isRotate;
    public final boolean isInTimeEditView;

    /**
     * Default event is at the origin (0, 0) with every flag false.
     */
    public StickerStateEvent() {
        this(0, 0, false, false, false);
    }

    public StickerStateEvent(int x, int y, boolean isUp, boolean isRotate, boolean isInTimeEditView) {
        this.x = x;
        this.y = y;
        this.isUp = isUp;
        this.isRotate = isRotate;
        this.isInTimeEditView = isInTimeEditView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerStateEvent)) {
            return false;
        }
        StickerStateEvent that = (StickerStateEvent) obj;
        if (this.x != that.x ||
            this.y != that.y ||
            this.isUp != that.isUp ||
            this.isRotate != that.isRotate ||
            this.isInTimeEditView != that.isInTimeEditView) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + next, starting from x, so the
        // fields feed in the same order equals checks them; for example x = 1, y = 2 gives 1 * 31
        // + 2 = 33 before the three boolean terms are added.
        return (((((((this.x * 31) + this.y) * 31) + ViewUtils.hashBoolean(this.isUp)) * 31) + ViewUtils.hashBoolean(this.isRotate)) * 31) + ViewUtils.hashBoolean(this.isInTimeEditView);
    }

    @Override
    public final String toString() {
        // The printed label is TextStickerTouchEvent rather than the class name, so that is the
        // string to search for in logs.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("TextStickerTouchEvent(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", isUp=");
        sb.append(this.isUp);
        sb.append(", isRotate=");
        sb.append(this.isRotate);
        sb.append(", isInTimeEditView=");
        sb.append(this.isInTimeEditView);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
