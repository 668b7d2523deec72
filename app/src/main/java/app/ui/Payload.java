/*
 * Empty root interface that every payload type here extends or implements.
 */
package app.ui;

public interface Payload {
}
