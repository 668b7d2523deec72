/*
 * Source of board template views, loaded through a continuation argument.
 */
package app.ui;

import java.util.List;

import X._03KS;

public interface IntelligentBoardTemplateSource {
    Object loadTemplates(_03KS<? super List<BoardTemplateView>> continuation);
}
