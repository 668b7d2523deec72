/*
 * Two-argument function object that casts its arguments to a Context and a List and returns the
 * View from ViewFactory3.getContainerText. INSTANCE is the shared copy.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContainerTextFunction12 extends FunctionReferenceImpl implements Function2 {
    public static final ContainerTextFunction12 INSTANCE = new ContainerTextFunction12();

    @Override
    public final Object invoke(Object context, Object items) {
        return ViewFactory3.getContainerText((Context) context, (List) items);
    }

    public ContainerTextFunction12() {
        // Arity 2, the name and the JVM descriptor tell Kotlin reflection which function this
        // object references.
        super(2, ViewFactory3.class, "getContainerText",
                "getContainerText(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
    }
}
