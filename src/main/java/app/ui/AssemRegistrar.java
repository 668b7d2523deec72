/*
 * Registers a class together with a RequestDispatcher and an Assembler.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;

public interface AssemRegistrar {
    void register(Class cls, RequestDispatcher requestDispatcher, Assembler assembler);
}
