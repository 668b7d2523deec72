/*
 * Three message display lengths. Their declaration order, Short, Long, Indefinite, fixes their
 * ordinals as 0, 1 and 2.
 */
package app.ui;

public enum MessageDuration {
    Short,
    Long,
    Indefinite;

    MessageDuration() {
    }
}
