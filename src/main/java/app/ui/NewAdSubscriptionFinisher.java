/*
 * Callback that ends the pick-your-plan subscription. run logs, clears the subscribing flag on the
 * journey's AdSubscriptionListener component when one is registered, then finishes the step.
 */
package app.ui;

public final class NewAdSubscriptionFinisher implements FreeTrialCallback {

    public final JourneyContext context;
    public final PickYourPlanSubscriptionStep pickYourPlanStep;

    public NewAdSubscriptionFinisher(JourneyContext journeyContext, PickYourPlanSubscriptionStep pickYourPlanSubscriptionStep) {
        context = journeyContext;
        pickYourPlanStep = pickYourPlanSubscriptionStep;
    }

    @Override
    public final void run() {
        Logger28.log("NewAdSubscriptionComponent", "end subscription flow");
        // A missing listener skips only the flag reset; the step still finishes.
        AdSubscriptionListener listener = context.getComponent(AdSubscriptionListener.class);
        if (listener != null) {
            listener.setSubscribing(false);
        }
        pickYourPlanStep.finish();
    }
}
