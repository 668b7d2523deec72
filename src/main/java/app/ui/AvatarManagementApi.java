/*
 * Contract for starting avatar creation as a suspending call and for reading generation progress,
 * which may be null.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AvatarManagementApi {

    @Nullable
    Object createAvatar(CreateAvatarRequest request, @NotNull Continuation<? super AvatarCreationResponse> continuation);

    @Nullable
    AvatarGenerationProgress getProgress();
}
