/*
 * Builds course task factories and routes payment exception configs to their handling.
 */
package app.ui;

public interface PayRouter {
    CourseHardTaskFactory createRequest(ProductInfo4 productInfo);

    void handleException(PcsExceptionConfig pcsExceptionConfig);

    CourseTaskFactory createTemplateTask(CourseTemplateFetchData courseTemplateFetchData);
}
