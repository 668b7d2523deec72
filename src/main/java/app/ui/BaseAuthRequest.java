/*
 * Fixes the response type of BaseAuthRequest2 to a LoginResponse that carries a
 * LoginResponseDetail payload.
 */
package app.ui;

public abstract class BaseAuthRequest extends BaseAuthRequest2<LoginResponse<LoginResponseDetail>> {

}
