/*
 * AvatarBinder3 that accepts any Kotlin function of a load result as its optional handler.
 */
package app.ui;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionAvatarBinder extends AvatarBinder3 {

        public FunctionAvatarBinder(@Nullable Function1<? super AvatarLoadResult, Unit> handler) {
            super(handler);
        }
}
