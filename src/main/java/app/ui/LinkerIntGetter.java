/*
 * Supplier that reads the linked count from the wrapper's linker on each invoke and returns it
 * cast to int and boxed as an Integer, since invoke returns Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkerIntGetter extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;

    @Override
    public final Object invoke() {
        MultiLinkerWrapper wrapper = owner;
        return Integer.valueOf((int) wrapper.linker.getLinkedCount());
    }

    public LinkerIntGetter(MultiLinkerWrapper wrapper) {
        super(0);
        owner = wrapper;
    }
}
