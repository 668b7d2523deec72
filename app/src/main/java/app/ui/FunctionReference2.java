package app.ui;

/**
 * The Kotlin runtime's lambda base, kotlin.jvm.internal.Lambda, under the name the files give it.
 * Generic so that the files' raw uses see raw supertypes, as their raw FunctionN interfaces do.
 */
public abstract class FunctionReference2<R> extends kotlin.jvm.internal.Lambda<R> {
    public FunctionReference2(int arity) {
        super(arity);
    }
}
