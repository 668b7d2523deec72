/*
 * Bound three-argument function reference to ShareContactRepository.getLocalUser. The constructor
 * hands the repository to the base as receiver, along with the method's name and JVM signature.
 * invoke casts each argument to String and forwards the call to that receiver.
 */
package app.ui;

public final class LocalUserFunctionReference
    extends FunctionReferenceBase implements ThreeArgCallback {
    public LocalUserFunctionReference(ShareContactRepository repo) {
        super(3, repo, ShareContactRepository.class,
                "getLocalUser",
                "getLocalUser(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lcom/ss/android/ugc/aweme/im/contacts/api/model/IMUser;",
                0);
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        return ((ShareContactRepository)receiver).getLocalUser((String)arg1, (String)arg2, (String)arg3);
    }
}
