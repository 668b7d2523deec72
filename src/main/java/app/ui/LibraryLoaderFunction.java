/*
 * Singleton Kotlin function reference that loads a native library by name through
 * Librarian.loadLibrary and returns Unit. The argument must be a String, or the cast fails.
 */
package app.ui;

import com.bytedance.librarian.Librarian;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LibraryLoaderFunction extends FunctionReferenceBase implements Function1 {
    public static final LibraryLoaderFunction INSTANCE = new LibraryLoaderFunction();

    public LibraryLoaderFunction() {
        super(1, Librarian.class, "loadLibrary", "loadLibrary(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object libraryName) {
        Librarian.loadLibrary((String) libraryName);
        return Unit.INSTANCE;
    }
}
