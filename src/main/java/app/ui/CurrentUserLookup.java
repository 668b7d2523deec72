package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.jvm.functions.Function0;

public final class CurrentUserLookup extends BaseLambda implements Function0 {
    public CurrentUserLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UserService.getInstance().user().getCurrentUser();
    }
}
