/*
 * Text extra component for a line break, tagged "br", whose text is MarkupEntity's line-break
 * character as a string.
 */
package app.ui;

public final class LineBreakComponent extends TextExtraComponent {
    public LineBreakComponent() {
        super(0, 0);
    }

    public LineBreakComponent(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final DisplayItem<TextExtraHolder> clone() {
        // The clone is rebuilt from the initial range, then copyFrom brings over the rest of this
        // component's state.
        TextExtraComponent textExtraComponent = new LineBreakComponent(this.initialStart, this.initialEnd);
        textExtraComponent.copyFrom(this);
        return textExtraComponent;
    }

    @Override
    public final String getTag() {
        return "br";
    }

    @Override
    public final String getText() {
        return String.valueOf(MarkupEntity.CHARACTER_LINE_BREAK.getText());
    }
}
