/*
 * Bridge parameter model for cloud storage calls. It holds an optional client key plus four
 * optional nested requests, for getting friend data and for getting, removing or setting user
 * data, each read from the key path named in its annotation into the nested model type given
 * there.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface CloudStorageParams extends XBaseParamModel {
    @ParamField(isGetter = true, keyPath = "clientKey", required = false)
    String getClientKey();

    @ParamField(isGetter = true, keyPath = "getFriendCloudStorageRequest", nestedClassType = FriendCloudStorageRequest.class, required = false)
    FriendCloudStorageRequest getGetFriendCloudStorageRequest();

    @ParamField(isGetter = true, keyPath = "getUserCloudStorageRequest", nestedClassType = GetUserCloudStorageRequest.class, required = false)
    GetUserCloudStorageRequest getGetUserCloudStorageRequest();

    @ParamField(isGetter = true, keyPath = "removeUserCloudStorageRequest", nestedClassType = RemoveUserCloudStorageRequest.class, required = false)
    RemoveUserCloudStorageRequest getRemoveUserCloudStorageRequest();

    @ParamField(isGetter = true, keyPath = "setUserCloudStorageRequest", nestedClassType = SetUserCloudStorageRequest.class, required = false)
    SetUserCloudStorageRequest getSetUserCloudStorageRequest();
}
