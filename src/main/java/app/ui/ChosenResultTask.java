/*
 * Deferred task that, when invoked, asks the factory for a chosen-result processor built from the
 * stored host, container, mode and time range, then hands it the stored activity result.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.shortvideo.MediaChosenResultProcessFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChosenResultTask extends LambdaBase implements Function0 {
    public final HostActivity owner;
    public final DiContainer container;
    public final int mode;
    public final long startTime;
    public final long endTime;
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    @Override
    public final Object invoke() {
        // The request code, result code and Intent reach onActivityResult unchanged; invoke
        // returns Unit to meet the Function0 contract, and nothing from the processor is returned.
        MediaChosenResultProcessFactory.getInstance().createProcessor(owner, container, mode, startTime, endTime).onActivityResult(requestCode, resultCode, data);
        return Unit.INSTANCE;
    }

    public ChosenResultTask(HostActivity hostActivity, DiContainer diContainer, int i, long j, long j2, int i2, int i3, Intent intent) {
        super(0);
        this.owner = hostActivity;
        this.container = diContainer;
        this.mode = i;
        this.startTime = j;
        this.endTime = j2;
        this.requestCode = i2;
        this.resultCode = i3;
        this.data = intent;
    }
}
