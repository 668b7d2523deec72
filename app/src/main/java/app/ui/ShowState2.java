/*
 * Immutable display state made of a style number and a showing flag, with value equality. The
 * no-argument constructor gives style 0, not showing.
 */
package app.ui;

/**
 * 显示状态模型
 */
public final class ShowState2 {
    public final int style;
    public final boolean isShowing;

    public ShowState2() {
        this(0, false);
    }

    public ShowState2(int style, boolean isShowing) {
        this.style = style;
        this.isShowing = isShowing;
    }

    @Override
    public final boolean equals(Object other) {
        // Identical references are equal. Otherwise the other object must be a ShowState2 with the
        // same style and showing flag.
        if (this != other) {
            if (other instanceof ShowState2) {
                ShowState2 state = (ShowState2)other;
                if (this.style == state.style) {
                    if (this.isShowing == state.isShowing) {
                        return true;
                    }

                    return false;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public final int hashCode() {
        // Multiplies style by 31 and adds the flag's hash; for example, style 1 gives 31 plus
        // hashBoolean(isShowing).
        return style * 31 + ViewUtils5.hashBoolean(isShowing);
    }


    @Override
    public final String toString() {
        // Renders text such as ShowState(style=0, isShowing=false); the label leaves out the 2 of
        // the class name.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ShowState(style=").append(this.style).append(", isShowing=").append(this.isShowing).append(')'));
    }
}
