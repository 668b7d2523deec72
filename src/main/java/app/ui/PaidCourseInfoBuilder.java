/*
 * An empty Wire builder type that only fills PaidCourseInfo's builder type parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PaidCourseInfoBuilder extends Message.Builder<PaidCourseInfo, PaidCourseInfoBuilder> {
}
