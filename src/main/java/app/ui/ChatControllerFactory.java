/*
 * Zero-argument function that returns a new AvatarDuoRepository on every invoke, so callers never
 * share a repository through it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatControllerFactory extends LambdaBase implements Function0<AvatarDuoRepository> {
    public ChatControllerFactory() {
        super(0);
    }

    @Override
    public AvatarDuoRepository invoke() {
        return new AvatarDuoRepository();
    }
}
