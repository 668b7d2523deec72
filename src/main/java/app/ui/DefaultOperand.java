/*
 * Operand whose id is a public settable field, null until assigned; resolve always returns null.
 */
package app.ui;

public final class DefaultOperand implements Operand {
    public WebNavigationEvent operandId;

    @Override
    public ValueSource3 resolve(String path) {
        // 不支持路径解析
        return null;
    }

    @Override
    public Object getOperandId() {
        return operandId;
    }
}
