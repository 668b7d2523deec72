/*
 * Builds the task set for a course payment flow from template fetch data. It creates
 * CourseOrderStatusTask for order status, PcsCreateCourseOrderTask to create the order, and
 * CoursePayTask as the render task that opens the purchase. createTask returns the PCS_COURSE
 * category rather than a task.
 */
package app.ui;

public final class CourseTaskFactory extends PaymentTaskFlow {
    public final TaskCategory taskType;

    public CourseTaskFactory(CourseTemplateFetchData courseTemplateFetchData) {
        super(courseTemplateFetchData);
        this.taskType = TaskCategory.PCS_COURSE;
    }

    @Override
    public TaskCategory createTask() {
        return this.taskType;
    }

    @Override
    public CourseOrderStatusTask createStatusTask(PaymentStage paymentStage) {
        return new CourseOrderStatusTask(paymentStage);
    }

    @Override
    public PcsCreateCourseOrderTask createOrderTask(PaymentStage paymentStage) {
        return new PcsCreateCourseOrderTask(paymentStage);
    }

    @Override
    public CoursePayTask createRenderTask(PaymentStage paymentStage) {
        return new CoursePayTask(paymentStage);
    }
}
