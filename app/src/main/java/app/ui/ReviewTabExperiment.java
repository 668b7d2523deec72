/*
 * Builds one static event definition when the class loads, from three fixed strings and a single
 * parameter.
 */
package app.ui;

public final class ReviewTabExperiment extends EventBase2 {
   public static final EventDefinition2 EXPERIMENT;

   static {
      EventBase2 experiment = new ReviewTabExperiment();
      EventParam5[] params = new EventParam5[1];
      EventParam5[] tabParams = new EventParam5[1];
      tabParams[0] = ReviewTabKeys.tabType;
      // The inner array goes to buildParam, so the single parameter is built from the tab_type key
      // alone.
      params[0] = experiment.buildParam(tabParams);
      EXPERIMENT = EventBase2.define("review_tab", "othershow_fail", "no_review_tab", params);
   }
}
