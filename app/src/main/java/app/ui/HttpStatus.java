/*
 * Supplies the status text that HttpResponse3 writes after "HTTP/1.1 " in the status line.
 */
package app.ui;

public interface HttpStatus {
	public abstract String getDescription();
}
