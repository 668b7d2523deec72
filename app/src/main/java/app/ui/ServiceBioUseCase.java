/*
 * Abstract generic class with type parameters PARAM and OUTPUT and no members.
 */
package app.ui;

public abstract class ServiceBioUseCase<PARAM, OUTPUT> {

}
