package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class KevaRepoFactory extends LambdaBase implements Function0 {
    public KevaRepoFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("zero_video_view_report");
    }
}
