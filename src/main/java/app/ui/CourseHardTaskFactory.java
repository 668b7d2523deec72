/*
 * Builds the task set for a hard-mode course flow from product info. It creates a CourseFetchTask
 * for product data, a PcsFetchCourseTemplateTask for the template, and a CourseSdkTask in
 * TaskMode.HARD as the render task, whose failed checks are dispatched as PreCheckError.
 * createTask returns the PCS_COURSE category, not a task.
 */
package app.ui;

public final class CourseHardTaskFactory extends JoinTaskFlow {
    public final TaskCategory taskType;

    public CourseHardTaskFactory(ProductInfo4 productInfo4) {
        super(productInfo4);
        this.taskType = TaskCategory.PCS_COURSE;
    }

    @Override
    public TaskCategory createTask() {
        return this.taskType;
    }

    @Override
    public CourseFetchTask createFetchTask(PaymentStage paymentStage) {
        return new CourseFetchTask(paymentStage);
    }

    @Override
    public PcsFetchCourseTemplateTask createTemplateTask(PaymentStage paymentStage) {
        return new PcsFetchCourseTemplateTask(paymentStage);
    }

    @Override
    public CourseSdkTask createRenderTask(PaymentStage paymentStage) {
        return new CourseSdkTask(TaskMode.HARD, paymentStage);
    }
}
