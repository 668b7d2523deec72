/*
 * Single-method interface whose implementers do their action in execute, which takes no arguments
 * and returns nothing.
 */
package app.ui;

public interface Executable {

    /**
     * 执行编辑操作
     */
    void execute();

}
