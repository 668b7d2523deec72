/*
 * Generic one-way conversion from an input type to an output type.
 */
package app.ui;

// 通用转换接口
public  interface Mapper<I, O> {
    O apply(I input);
}
