/*
 * On each call, builds a fresh chain of board edit steps in a fixed order ending with
 * CompleteBoardStep. It links each step to the next and returns the head.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class BoardStepChainBuilder extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        List list = CollectionsHelper.listOf(new BoardEditStep[]{new DecorationPopupController(), new DecorationSmbReviewDisclaimerCheckHandler(), new RecommendBoardHandler(), new BoardPreviewColorHandler(), new CompleteBoardStep()});
        if (list.isEmpty()) {
            throw new IllegalStateException();
        }
        // Link each step to the one after it; the last step gets null.
        int size = list.size();
        int i = 0;
        while (i < size) {
            BoardEditStep currentStep = (BoardEditStep) ListLookup.getOrNull(i, list);
            // i is advanced between the two reads, so step i is linked to step i + 1.
            i++;
            BoardEditStep nextStep = (BoardEditStep) ListLookup.getOrNull(i, list);
            if (currentStep != null) {
                currentStep.next = nextStep;
            }
        }
        // The head is the popup controller, so running the chain starts there.
        return ListProtector.get(list, 0);
    }

    public BoardStepChainBuilder() {
        super(0);
    }
}
