package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CodeAllocatorTest {
    @Test(timeout = 5000)
    public void wrapsToTheStartWhenTheTopCodesAreTaken() {
        CodeAllocator allocator = new CodeAllocator();
        allocator.codeByName.put("first", 59999);
        allocator.codeByName.put("second", 60000);
        // The hash of this name maps onto 59999.
        assertEquals(55000, CodeAllocator.allocateCode(allocator, "tzhwwhoy"));
        assertEquals(55000, CodeAllocator.allocateCode(allocator, "tzhwwhoy"));
    }
}
