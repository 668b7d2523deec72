/*
 * Final class with no declared members; its body is empty.
 */
package app.ui;

public final class IAuthService {
}
