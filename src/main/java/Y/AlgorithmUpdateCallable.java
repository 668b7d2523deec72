/*
 * Computes an algorithm index off the calling thread and returns it boxed as an Integer, with -1
 * meaning no result. call() picks one of two routines by switchingField, and each reads
 * cameraProvider as a different owner. For 0 it is an EditorMusicSync whose player session's
 * controller is asked. For 1 it is a StickPointVideoPresenter whose editorState is asked. In both,
 * outerTMPBool swaps a non-negative normal result for a random one, and the index must match the
 * constructor used or the cast in call() fails.
 */
package Y;

import X.TraceLogger;
import X.EditorMusicSync;
import X.StickPointVideoPresenter;
import X.EditorSession;
import X.EditorState;
import X.AlgorithmController;

import java.util.concurrent.Callable;

public class AlgorithmUpdateCallable implements Callable {
    public boolean outerTMPBool;

    public Object cameraProvider;

    public final int switchingField;

    /**
     * Returns -1 when editorState is null. A normal result of, say, 3 with outerTMPBool set is
     * replaced by genRandomSolve(), while a negative result is returned as is and no random solve
     * is requested.
     */
    public static final Object updateAlgorithmFromNormal$_boring(final AlgorithmUpdateCallable run) {
        TraceLogger.begin("StickPointVideoPresenter@671e.updateAlgorithmFromNormal$1");
        final EditorState editorState = ((StickPointVideoPresenter) run.cameraProvider).editorState;
        int algorithm;
        if (editorState != null) {
            algorithm = editorState.updateAlgorithmFromNormal();
            if (run.outerTMPBool && algorithm >= 0) {
                // editorState is read again from the presenter rather than from the local copy, so
                // this call uses whatever the presenter holds at this moment.
                algorithm = ((StickPointVideoPresenter) run.cameraProvider).editorState.genRandomSolve();
            }
        } else {
            algorithm = -1;
        }

        final Integer result = algorithm;
        TraceLogger.end("StickPointVideoPresenter@671e.updateAlgorithmFromNormal$1");
        return result;
    }

    @Override
    public final Object call() {
        switch (switchingField) {
            case 0:
                return updateAlgorithmFromNormalHandler$_boring(this);

            case 1:
                return updateAlgorithmFromNormal$_boring(this);

            default:
                return null;
        }
    }

    public static final Object updateAlgorithmFromNormalHandler$_boring(final AlgorithmUpdateCallable run) {
        int algorithm;
        TraceLogger.begin("EditorProStickPointNLEHandler@3909.updateAlgorithmFromNormal$1");
        // getPlayer() may return null, so both the session and its controller are checked before
        // the normal algorithm is read.
        final EditorSession session = ((EditorMusicSync) run.cameraProvider).sessionHolder.getPlayer();
        int randomAlgorithm = -1;
        AlgorithmController controller;
        if (session != null && (controller = session.getAlgorithmController()) != null) {
            algorithm = controller.getNormalAlgorithm();
        } else {
            algorithm = -1;
        }

        // A valid normal result is replaced by a random solve; -1 when no controller is available
        if (run.outerTMPBool && algorithm >= 0) {
            // The session is fetched again, and if it or its controller is missing the random
            // value keeps its starting -1.
            final EditorSession randomSession = ((EditorMusicSync) run.cameraProvider).sessionHolder.getPlayer();
            if (randomSession != null) {
                final AlgorithmController randomController = randomSession.getAlgorithmController();
                if (randomController != null) {
                    randomAlgorithm = randomController.getRandomAlgorithm();
                }
            }
            algorithm = randomAlgorithm;
        }

        final Integer result = algorithm;
        TraceLogger.end("EditorProStickPointNLEHandler@3909.updateAlgorithmFromNormal$1");
        return result;
    }

    public AlgorithmUpdateCallable(StickPointVideoPresenter stickPointVideoPresenter, boolean nLEUseNormalSolve,
            int i) {
        this.switchingField = i;
        this.cameraProvider = stickPointVideoPresenter;
        this.outerTMPBool = nLEUseNormalSolve;
    }

    /**
     * outerTMPBool starts false here, so unless the public field is set later the normal result is
     * returned unchanged.
     */
    public AlgorithmUpdateCallable(EditorMusicSync editorMusicSync, int i) {
        this.switchingField = i;
        this.cameraProvider = editorMusicSync;
        this.outerTMPBool = false;
    }
}
