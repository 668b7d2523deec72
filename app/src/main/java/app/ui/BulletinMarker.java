/*
 * Empty marker interface with no methods, implemented by NoOpMarker.
 */
package app.ui;

public interface BulletinMarker {
}
