/*
 * Holds the single BatchedListDispatcher, tagged "AgeGraduation", that both learn-more references
 * dispatch through.
 */
package app.ui;

public final class AgeGraduationLog {
   public static final BatchedListDispatcher DISPATCHER = new BatchedListDispatcher("AgeGraduation", null, 6);
}
