/*
 * Carries discardOutput, which compile listeners check to drop output.
 */
package app.ui;

public final class CompileOptions {
    public final boolean discardOutput;

    public CompileOptions(CompressVideoCallback callback) {
        this.discardOutput = false;
    }
}
