package app.ui;

/** 操作数抽象 */
public interface Operand {
    /**
     * May return null, as DefaultOperand always does.
     */
    ValueSource3 resolve(String path);
    Object getOperandId(); // 其 hashCode 作为操作对象的标识
}
