package app.ui;

public interface SingleArgHandler extends HandlerConstants {
    /**
     * Maps one operand to a result whose type is not checked.
     */
    Object apply(ComparableOperand operand);
}
