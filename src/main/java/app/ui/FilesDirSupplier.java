/*
 * Returns, on each invoke, whatever IntentFactory.getFilesDirectory gives for the context from
 * AppContextHolder7.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class FilesDirSupplier extends _0mlQ implements Function0 {
    public FilesDirSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return IntentFactory.getFilesDirectory(AppContextHolder7.getContext());
    }
}
