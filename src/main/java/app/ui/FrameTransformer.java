/*
 * Contract for mapping one StayTimeEvent to another and returning the transformed event.
 */
package app.ui;

public interface FrameTransformer {
    StayTimeEvent transform(StayTimeEvent stayTimeEvent);
}
