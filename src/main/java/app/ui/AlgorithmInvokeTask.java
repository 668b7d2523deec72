/*
 * Wraps one algorithm run as a Kotlin Function0 so another thread can execute it while the caller
 * waits on a CountDownLatch. invoke stores the controller's result in the shared ResultHolder
 * first and only then counts the latch down, so a thread released by the latch finds the result
 * already in place.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEAlgorithmPath;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs {@link AlgorithmController#runAlgorithm} for the given request and signals the latch when done. */
public final class AlgorithmInvokeTask extends LambdaBase implements Function0 {

    public final ResultHolder result;
    public final AlgorithmController controller;
    public final String name;
    public final int firstValue;
    public final int secondValue;
    public final NLEAlgorithmPath nleAlgorithmPath;
    public final CountDownLatch latch;

    public AlgorithmInvokeTask(ResultHolder result, AlgorithmController controller, String name, int firstValue, int secondValue, NLEAlgorithmPath nleAlgorithmPath, CountDownLatch latch) {
        super(0);
        this.result = result;
        this.controller = controller;
        this.name = name;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.nleAlgorithmPath = nleAlgorithmPath;
        this.latch = latch;
    }

    @Override
    public final Object invoke() {
        // If runAlgorithm throws, countDown is skipped and any thread awaiting the latch keeps
        // blocking.
        result.element = controller.runAlgorithm(name, firstValue, secondValue, nleAlgorithmPath);
        latch.countDown();
        return Unit.INSTANCE;
    }
}
