/*
 * Declares one method that turns a VideoAdaptionContext into a raw list of strategies.
 */
package app.ui;

import java.util.List;

public interface AdaptionStrategyProvider {
    List getStrategies(VideoAdaptionContext vac);
}
