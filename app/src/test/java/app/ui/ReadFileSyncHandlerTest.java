package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadFileSyncHandlerTest {
    @Test
    public void readsTheFileThroughTheFileSystemAndAnswersItsTextInTheEncoding() throws Exception {
        String[] asked = new String[1];
        FileSystemApi fileSystem = (FileSystemApi) Proxy.newProxyInstance(
                FileSystemApi.class.getClassLoader(), new Class<?>[]{FileSystemApi.class}, (proxy, method, args) -> {
                    asked[0] = method.getName() + " " + args[2];
                    return ResponseFactory.success(null,
                            Collections.singletonMap("data", "hello".getBytes(StandardCharsets.UTF_8)));
                });
        FsBridge bridge = new FsBridge(new FileContext(RuntimeEnvironment.getApplication(), fileSystem, (id, response) -> { }));

        JSResponse response = (JSResponse) new ReadFileSyncHandler(bridge)
                .invoke(new JSONObject().put("filePath", "ttfile://user/a.txt").put("encoding", "utf8"), 7);

        assertEquals("readFdBytes0 ttfile://user/a.txt", asked[0]);
        JSONObject result = response.toJson().getJSONObject("result");
        assertTrue(result.getBoolean("isSuccess"));
        assertEquals("hello", result.getJSONObject("data").getString("data"));
    }

    @Test
    public void getFileInfoSyncAsksTheFileSystemForTheFileInfoWithMd5ByDefault() throws Exception {
        String[] asked = new String[1];
        FileSystemApi fileSystem = (FileSystemApi) Proxy.newProxyInstance(
                FileSystemApi.class.getClassLoader(), new Class<?>[]{FileSystemApi.class}, (proxy, method, args) -> {
                    asked[0] = method.getName() + " " + args[0] + " " + args[1];
                    return ResponseFactory.success(null, Collections.singletonMap("size", 5));
                });
        FsBridge bridge = new FsBridge(new FileContext(RuntimeEnvironment.getApplication(), fileSystem, (id, response) -> { }));

        JSResponse response = (JSResponse) new GetFileInfoSyncHandler(bridge)
                .invoke(new JSONObject().put("filePath", "ttfile://user/a.txt"), 7);

        assertEquals("getFileInfo ttfile://user/a.txt md5", asked[0]);
        assertTrue(response.toJson().getJSONObject("result").getBoolean("isSuccess"));
    }
}
