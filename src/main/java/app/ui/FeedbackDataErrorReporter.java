/*
 * Consumer that reports one fixed event name through ConfigConstants3 for any error it is given,
 * without reading the error. A single shared instance is kept in INSTANCE.
 */
package app.ui;

public final class FeedbackDataErrorReporter<T> implements Consumer2 {
   public static final FeedbackDataErrorReporter INSTANCE;

   @Override
   public final void accept(Object error) {
  TraceSection.begin("FeedbackSurveyUtils@4f45.setFeedbackData$2");
      ConfigConstants3.report("tracker_set_feedback_data_store_error");
  TraceSection.end("FeedbackSurveyUtils@4f45.setFeedbackData$2");
   }

   static {
      INSTANCE = new FeedbackDataErrorReporter<>();
   }
}
