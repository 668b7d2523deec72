/*
 * Declares one string key, status, under ParamKeys, plus a shared instance.
 */
package app.ui;

public final class CandidateParams extends ParamKeys {
    public static final CandidateParams instance = new CandidateParams();
    public static final NamedTransform status = ParamFactory.createStringParam("status", null);
}
